/*
 * Box that, at construction, registers an action for its spec's action handler under the
 * pull-to-refresh cause type and keeps it in pullToRefreshTrigger.
 */
package app.core;

import actions.Action;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionBoxModel;

public final class PullToRefreshBox extends BaseBox {
	public final Action pullToRefreshTrigger;
	public PullToRefreshBox(JGOBox.BoxParameters<JGOActionBoxModel> params) {
		super(params);
		this.pullToRefreshTrigger = params.getContext().actionTriggers
			.createAction(this, params.spec.actionHandler, JGOCauseType.CT_PULL_TO_REFRESH);
	}
}
