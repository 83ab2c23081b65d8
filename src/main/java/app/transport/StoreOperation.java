/*
 * Bundles a target, a transport context and either one event or a list of events, so one object
 * can act as a critical section or as a database function. execute forwards to DefaultScheduler.b,
 * and apply forwards to SQLiteEventStore.h or K along with the database or cursor it is given.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class StoreOperation implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function {
	
	// which constructor was used: 0, 1 or 2
	public final int kind;
	public final Object target;
	/**
	 * Holds an EventInternal for the first two constructors and a List for the third; the casts in
	 * apply and execute rely on this.
	 */
	public final Object payload;
	public final TransportContext context;
	
	public StoreOperation(DefaultScheduler target, TransportContext context, EventInternal payload) {
		this.kind = 0;
		this.target = target;
		this.context = context;
		this.payload = payload;
	}

	public StoreOperation(SQLiteEventStore target, TransportContext context, EventInternal payload) {
		this.kind = 1;
		this.target = target;
		this.context = context;
		this.payload = payload;
	}

	public StoreOperation(SQLiteEventStore target, List events, TransportContext context) {
		this.kind = 2;
		this.target = target;
		this.payload = events;
		this.context = context;
	}

	@Override
	public Object apply(Object object) {
		switch(this.kind) {
			case 1:
				return SQLiteEventStore.h((SQLiteEventStore)this.target, this.context, (EventInternal)this.payload, (SQLiteDatabase)object);
			default:
				return SQLiteEventStore.K((SQLiteEventStore)this.target, (List)this.payload, this.context, (Cursor)object);
		}
	}

	/**
	 * Casts target to DefaultScheduler, so only instances from the first constructor can run as a
	 * critical section.
	 */
	@Override
	public Object execute() {
		return DefaultScheduler.b((DefaultScheduler)this.target, this.context, (EventInternal)this.payload);
	}
}
