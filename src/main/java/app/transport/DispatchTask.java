/*
 * Packs four arguments into a Runnable so that one static call can run later. The constructor used
 * sets kind, and run forwards the stored arguments to DefaultScheduler.a for kind 0 or to
 * EventDispatcher.a otherwise.
 */
package app.transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher;

public final class DispatchTask implements Runnable{
	
	// which constructor was used: 0 or 1
	public final int kind;
	/**
	 * The fields are typed Object so both argument sets fit one class; run casts them back by
	 * kind, so each must keep the type its constructor stored.
	 */
	public final Object target;
	public final Object context;
	public final Object extra;
	public final Object detail;
	
	public DispatchTask(DefaultScheduler target, TransportContext context, TransportScheduleCallback extra, EventInternal detail) {
		this.kind = 0;
		this.target = target;
		this.context = context;
		this.extra = extra;
		this.detail = detail;
	}

	public DispatchTask(EventDispatcher target, MediaSourceEventListener context, MediaSource.MediaPeriodId extra, MediaLoadData detail) {
		this.kind = 1;
		this.target = target;
		this.context = context;
		this.extra = extra;
		this.detail = detail;
	}

	@Override
	public final void run() {
		// Only 0 is matched explicitly; the value 1, set only by the second constructor, reaches
		// the default branch.
		switch(this.kind) {
			case 0:
				DefaultScheduler.a((DefaultScheduler)this.target, (TransportContext)this.context, (TransportScheduleCallback)this.extra, (EventInternal)this.detail);
				return;
			default:
				EventDispatcher.a((EventDispatcher)target, (MediaSourceEventListener)context, (MediaSource.MediaPeriodId)extra, (MediaLoadData)detail);
		}
	}
	
}
