/*
 * Shows a list of SongInfo names with checkboxes in one of three screens, chosen by which
 * constructor runs: kind 0 for SongListActivity, 1 for MusicListActivity and 2 for
 * ActivityRawMusic. kind then steers every switch, picking the holder class, the code handed to
 * RowClickListener and the activity that selectItem updates. selectedItems supplies each row's
 * checked state at bind time. selectItem writes the chosen song's path into the owning activity
 * and calls its selection handler only when the position changes.
 */
package app.audio.editor;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RowClickListener;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.AddSong.SongListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.SongWave.MusicListActivity;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityRawMusic;

import app.rawmusic.RawMusicViewHolder;
import app.tasks.CheckChangeListener;
import app.tasks.MusicItemHolder;
import app.tasks.SongInfo;

import app.toolbar.ActivityBase;
import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

public final class MusicListAdapter extends ItemAdapter {

    /**
     * Rows to display. Each element is cast to SongInfo when bound.
     */
    public final ArrayList items;
    public final ActivityBase activity;

    /**
     * Starts at 0, so selecting row 0 before any other row does not notify the activity.
     */
    public int selectedPosition;
    /**
     * Checked state per position. Positions with no entry read as unchecked.
     */
    public final SparseBooleanArray selectedItems;
    /**
     * Fixed by the constructor at 0, 1 or 2, and read by every switch below.
     */
    public final int kind;

    public MusicListAdapter(SongListActivity songListActivity, ArrayList arrayList) {
        this.kind = 0;
        this.selectedPosition = 0;
        this.activity = songListActivity;
        this.selectedItems = new SparseBooleanArray();
        this.items = arrayList;
        // Row 0 starts checked, matching selectedPosition 0.
        selectedItems.put(0, true);
    }

    public MusicListAdapter(MusicListActivity musicListActivity, ArrayList arrayList) {
        this.kind = 1;
        this.activity = musicListActivity;
        this.selectedPosition = 0;
        this.selectedItems = new SparseBooleanArray();
        this.items = arrayList;
        selectedItems.put(0, true);
    }

    public MusicListAdapter(ActivityRawMusic activityRawMusic, ArrayList arrayList) {
        this.kind = 2;
        this.activity = activityRawMusic;
        this.selectedPosition = 0;
        this.selectedItems = new SparseBooleanArray();
        this.items = arrayList;
        selectedItems.put(0, true);
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * All kinds inflate the same row layout. Only the holder class differs, and onBindViewHolder casts to the
     * holder class matching kind, so the two switches must stay in step.
     */
    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (this.kind) {
            case 0:
                return new MusicViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.items_music, recyclerView, false));
            case 1:
                return new MusicItemHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.items_music, recyclerView, false));
            default:
                return new RawMusicViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.items_music, recyclerView, false));
        }
    }

    /**
     * Items of every kind must be SongInfo, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        SparseBooleanArray sparseBooleanArray = this.selectedItems;
        ArrayList arrayList = this.items;
        switch (this.kind) {
            case 0:
                MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
                musicViewHolder.songName.setText(((SongInfo) arrayList.get(position)).name);
                // The false default shows rows that were never recorded as unchecked. The state is
                // set on every bind because recycled holders keep the previous row's box state.
                boolean checked = sparseBooleanArray.get(position, false);
                CheckBox checkBox = musicViewHolder.checkBox;
                checkBox.setChecked(checked);
                // A click listener is used rather than a change listener, so the setChecked call
                // above does not trigger it. The bound position and code 7 are captured here.
                checkBox.setOnClickListener(new RowClickListener(this, position, 7));
                return;
            case 1:
                MusicItemHolder musicViewHolder2 = (MusicItemHolder) holder;
                musicViewHolder2.songName.setText(((SongInfo) arrayList.get(position)).name);
                boolean checked2 = sparseBooleanArray.get(position, false);
                CheckBox checkBox2 = musicViewHolder2.checkBox;
                checkBox2.setChecked(checked2);
                checkBox2.setOnClickListener(new RowClickListener(this, position, 8));
                // Kinds 1 and 2 also attach a CheckChangeListener, with 0 here and 1 in the raw
                // music branch. Kind 0 attaches none.
                checkBox2.setOnCheckedChangeListener(new CheckChangeListener(musicViewHolder2, 0));
                return;
            default:
                RawMusicViewHolder musicViewHolder3 = (RawMusicViewHolder) holder;
                musicViewHolder3.songName.setText(((SongInfo) arrayList.get(position)).name);
                boolean checked3 = sparseBooleanArray.get(position, false);
                CheckBox checkBox3 = musicViewHolder3.checkBox;
                checkBox3.setChecked(checked3);
                checkBox3.setOnClickListener(new RowClickListener(this, position, 9));
                checkBox3.setOnCheckedChangeListener(new CheckChangeListener(musicViewHolder3, 1));
                return;
        }
    }

    /**
     * position indexes the activity's own list (songList or musicList), not items, so the two
     * lists must match in order and length. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public final void selectItem(int position) {
        ActivityBase activityRawMusic;
        switch (this.kind) {
            case 0:
                if (this.selectedPosition != position) {
                    SongListActivity songListActivity = (SongListActivity) this.activity;
                    ArrayList arrayList = songListActivity.songList;
                    // selectedSong is set first because selectedPath is read from it; the static
                    // onSongSelected handler runs after both.
                    songListActivity.selectedSong = (SongInfo) arrayList.get(position);
                    SongListActivity songListActivity2 = (SongListActivity) this.activity;
                    songListActivity2.selectedPath = songListActivity2.selectedSong.path;
                    SongListActivity.onSongSelected(songListActivity);
                }
                // Recorded even when unchanged, so a repeated tap on the same row triggers
                // nothing.
                this.selectedPosition = position;
                return;
            case 1:
                if (this.selectedPosition != position) {
                    MusicListActivity musicListActivity = (MusicListActivity) this.activity;
                    musicListActivity.selectedPath = ((SongInfo) musicListActivity.musicList.get(position)).path;
                    ((MusicListActivity) this.activity).onMusicSelected();
                }
                this.selectedPosition = position;
                return;
            default:
                if (this.selectedPosition != position) {
                    activityRawMusic = this.activity;
                    ((ActivityRawMusic) activityRawMusic).selectedPath = ((SongInfo) ((ActivityRawMusic) activityRawMusic).musicList.get(position)).path;
                    ((ActivityRawMusic) this.activity).onMusicSelected();
                }
                this.selectedPosition = position;
                return;
        }
    }
}
