/*
 * Checks that a box, its node attribute and an expression context are non-null, reporting each
 * failure under the name passed beside it; TextFieldFloatProvider.resolve calls it first.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

public final class BoxPreconditions {
	public static void requireNodeArgs(
			JGOBox box,
			String boxName,
			JGONodeAttribute attribute,
			String attributeName,
			JGOExpressionContext context,
			String contextName) {
		Intrinsics.checkNotNullParameter(box, boxName);
		Intrinsics.checkNotNullParameter(attribute, attributeName);
		Intrinsics.checkNotNullParameter(context, contextName);
	}
}
