/*
 * Lists fonts in a RecyclerView, drawing each row's sample text "Hello" in a typeface loaded from
 * an asset named after the font. Each row gets a RowClickListener with code 2 and its position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;

import model.FontItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import app.toolbar.MultiTypeHelper;

import java.util.ArrayList;

public class FontAdapter extends ItemAdapter {
    public final Context context;
    /**
     * This empty list is replaced by the list given to the constructor.
     */
    public ArrayList fonts = new ArrayList();
    public MultiTypeHelper listener;

    public FontAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.fonts = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView) {
        return new FontViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_font, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int i) {
        FontViewHolder fontVH = (FontViewHolder) viewHolder;
        fontVH.fontNameView.setOnClickListener(new RowClickListener(this, i, 2));
        String fontName = ((FontItem) this.fonts.get(i)).name;
        // The asset name is the font name in lower case plus ".ttf", so "Roboto" loads
        // "roboto.ttf". A missing asset makes createFromAsset throw, and the typeface is created
        // again on every bind.
        fontVH.fontNameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), fontName.toLowerCase() + ".ttf"));
        fontVH.fontNameView.setText("Hello");
    }
}
