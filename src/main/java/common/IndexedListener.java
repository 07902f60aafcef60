/*
 * Reacts to engine events according to its kind. For kind 21, target is an Engine: the music
 * player starts on EVENT_START and stops on EVENT_END. Every other kind, and every other event,
 * returns without doing anything. owner is stored but never read here.
 */
package common;

import android.media.MediaPlayer;

import videoengine.Engine;

/**
 * Engine event listener by kind: 21 plays the animated greeting's music while its engine runs.
 */
public final class IndexedListener implements Engine.Listener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public IndexedListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEngineEvent(int event) {
        switch (kind) {
            case 21: {
                // For kind 21, target has to be an Engine, because the cast fails for any other
                // object.
                MediaPlayer music = ((Engine) target).musicPlayer.player;
                if (event == Engine.EVENT_START) {
                    music.start();
                } else if (event == Engine.EVENT_END) {
                    music.stop();
                }
                return;
            }
            default:
                return;
        }
    }
}
