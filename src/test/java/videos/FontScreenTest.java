/*
 * Robolectric test of ActivityFont. It lays out the font list and checks that its two rows both
 * read "Hello" in different, non-default typefaces. It then picks the second font and the third
 * colour swatch. Finally it checks the sample text, the hex label, the preview background and the
 * result that the done button returns.
 */
package videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FontScreenTest {
    @Test
    public void showsFontsPicksFontAndColourAndReturnsThem() {
        ActivityFont screen = Robolectric.buildActivity(ActivityFont.class).setup().get();
        // Measures and lays out the list at 720 x 1000 px so that its rows exist as child views
        // before they are counted and read.
        screen.fontList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        screen.fontList.layout(0, 0, 720, 1000);
        assertEquals(2, screen.fontList.getChildCount());
        TextView first = screen.fontList.getChildAt(0).findViewById(R.id.tv_font_name);
        TextView second = screen.fontList.getChildAt(1).findViewById(R.id.tv_font_name);
        assertEquals("Hello", first.getText().toString());
        assertEquals("Hello", second.getText().toString());
        assertNotEquals(Typeface.DEFAULT, first.getTypeface());
        // The two rows must differ in typeface, which shows each row is bound to its own font.
        assertNotEquals(first.getTypeface(), second.getTypeface());

        TextView hex = screen.findViewById(R.id.tv_color);
        // Before any pick the label shows opaque white as an 8-digit ARGB hex string.
        assertEquals("#FFFFFFFF", hex.getText().toString());
        // Clicking the second row's name selects that font, so the sample must take a typeface
        // other than the first row's.
        second.performClick();
        TextView sample = screen.findViewById(R.id.tv_sample);
        assertNotEquals(Typeface.DEFAULT, sample.getTypeface());
        assertNotEquals(first.getTypeface(), sample.getTypeface());

        ((LinearLayout) screen.findViewById(R.id.ll_colors)).getChildAt(2).performClick();
        assertEquals(0xFFE53935, screen.selectedColor);
        assertEquals("#FFE53935", hex.getText().toString());
        assertEquals(0xFFE53935, ((ColorDrawable) screen.findViewById(R.id.ll_preview).getBackground()).getColor());

        // Done must finish the screen with RESULT_OK and return two extras. "font" carries the
        // second font's name, expected to be "SerifItalic", and "color" carries the chosen colour.
        screen.findViewById(R.id.btn_done).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SerifItalic", shadow.getResultIntent().getStringExtra("font"));
        assertEquals(0xFFE53935, shadow.getResultIntent().getIntExtra("color", 0));
    }
}
