package runnables;

import editor.EditorController;

/** Main-thread work by kind. 4: the editor's player is prepared, so the preview starts. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default:
                EditorController.startPreview();
        }
    }
}
