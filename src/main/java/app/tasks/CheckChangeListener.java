package app.tasks;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.rawmusic.RawMusicViewHolder;

/**
 * Copies the checkbox state onto the song name's selected state. Mode 0 expects a MusicItemHolder;
 * any other mode expects a RawMusicViewHolder.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public CheckChangeListener(RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch(mode){
            case 0:
                ((MusicItemHolder)holder).songName.setSelected(isChecked);
                break;
            default:
                ((RawMusicViewHolder)holder).songName.setSelected(isChecked);
                break;
        }
    }
}
