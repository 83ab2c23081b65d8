/*
 * Keeps a Context together with a MediaPlayer slot that stays null until assigned from outside.
 */
package app.bridge;

import android.content.Context;
import android.media.MediaPlayer;

public final class AudioPlayerHolder {
    public final Context context;
    public MediaPlayer player;

    public AudioPlayerHolder(Context context) {
        this.context = context;
    }
}
