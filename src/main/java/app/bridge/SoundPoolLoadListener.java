/*
 * Passes finished sample loads from an Android SoundPool to its owning AndroidSoundPool. Each
 * successful load emits the sample id into the owner's scope; failed loads emit nothing.
 */
package app.bridge;

import android.media.SoundPool;

import com.calreren.sdk.infra.JGOAndroidSoundPoolFactory;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPool soundPool;
    public final com.calreren.sdk.infra.JGOAndroidSoundPoolFactory.AndroidSoundPool owner;

    public SoundPoolLoadListener(SoundPool soundPool, com.calreren.sdk.infra.JGOAndroidSoundPoolFactory.AndroidSoundPool androidSoundPool) {
        this.soundPool = soundPool;
        this.owner = androidSoundPool;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // A status of 0 means the sample loaded successfully
        if (status == 0) {
            // Emitting under the pool's monitor orders it with other code locking the same
            // SoundPool. The lock is taken on the stored pool, not on the callback argument.
            synchronized (this.soundPool) {
                this.owner.getScope().emit(sampleId);
            }
        }
    }
}
