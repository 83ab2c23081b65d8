package app.core;

import af.r_2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.parsers.JGOExpressionContext;

public final class BoxPreconditions {
	/**
	 * Each argument is handed to r_2.e with its own name, in the order box, attribute, context.
	 */
	public static void requireNodeArgs(
			JGOBox box,
			String boxName,
			JGONodeAttribute attribute,
			String attributeName,
			JGOExpressionContext context,
			String contextName) {
		r_2.e(box, boxName);
		r_2.e(attribute, attributeName);
		r_2.e(context, contextName);
	}
}
