/*
 * Bundles seven shared services, among them the logger, settings store, reports, executor and the
 * dialog and action queues, into one immutable holder built in a single constructor call. Fields
 * are final and stored as given with no null checks, so callers decide which may be absent; the
 * companion has no members.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.bridge.ActionQueue;
import app.bridge.AppStateHolder;
import app.layout.DialogQueue;
import app.settings.SettingsContract;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.report.JGOReports;
import com.calreren.sdk.ui.tasks.JGOExecutor;

public final class SdkServices {
	public static final SdkServicesCompanion Companion = new SdkServicesCompanion(null);
	public final JGOLogger logger;
	public final SettingsContract stateStore;
	public final JGOReports reports;
	public final AppStateHolder dataSource;
	public final JGOExecutor executor;
	public final DialogQueue navigator;
	public final ActionQueue analytics;
	
	public SdkServices(
			JGOLogger logger,
			SettingsContract stateStore,
			JGOReports reports,
			AppStateHolder dataSource,
			JGOExecutor executor,
			DialogQueue navigator,
			ActionQueue analytics) {
		this.logger = logger;
		this.stateStore = stateStore;
		this.reports = reports;
		this.dataSource = dataSource;
		this.executor = executor;
		this.navigator = navigator;
		this.analytics = analytics;
	}
	
	public static final class SdkServicesCompanion {
		public SdkServicesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}
