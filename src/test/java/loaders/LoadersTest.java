/*
 * Robolectric tests of image loaders built through TypedHolder and MultiTypeHelper. Each loader
 * accepts or refuses a model and opens assets, content URIs, resource ids or byte arrays. Further
 * tests check a key pool's cap and a registry's handling of a null converter.
 */
package loaders;

import static org.junit.Assert.*;
import android.content.Context;
import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import app.registry.ConverterRegistry;
import app.toolbar.MultiTypeHelper;
import app.toolbar.TypedHolder;
import key.ClassKey;
import keys.PooledKey;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadersOpenAssetsFilesResourcesAndBytes() throws Exception {
        // Only android_asset file URIs are accepted. The file is read as a stream whose first two
        // 16-bit values are expected to be 1 and 0.
        DataFetcher asset = new TypedHolder(8, context.getAssets()).build(null).load(Uri.parse("file:///android_asset/serifitalic.ttf"));
        MultiTypeHelper reader = new MultiTypeHelper(7, asset.loadData());
        assertEquals(1, reader.readUInt16());
        assertEquals(0, reader.readUInt16());
        asset.cleanup();
        // A file URI outside the asset path gives no load.
        assertNull(new TypedHolder(8, context.getAssets()).build(null).load(Uri.parse("file:///sdcard/a.ttf")));

        File file = File.createTempFile("data", ".bin");
        Files.write(file.toPath(), new byte[]{7, 8, 9});
        TypedHolder uris = new TypedHolder(1, context.getContentResolver());
        DataFetcher content = uris.build(null).load(Uri.fromFile(file));
        assertEquals(InputStream.class, content.getDataClass());
        // The file URI goes through the content resolver, and the first byte read is 7, the first
        // one written.
        assertEquals(7, ((InputStream) content.loadData()).read());
        assertNull(uris.build(null).load(Uri.parse("http://example.com/a.png")));

        MultiTypeHelper resources = new MultiTypeHelper(9, context.getResources());
        // A resource id becomes an android.resource URI naming the package, the type and the
        // entry.
        assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/drawable/filter_1"),
                resources.build(null).load(R.drawable.filter_1).loadData());

        DataFetcher bytes = new MultiTypeHelper(0, new MultiTypeHelper(13)).build(null).load(new byte[]{1, 2});
        // ByteBuffer equality compares remaining content, so a fresh wrap of the same bytes
        // matches.
        assertEquals(ByteBuffer.wrap(new byte[]{1, 2}), bytes.loadData());
        assertEquals(ByteBuffer.class, bytes.getDataClass());
    }

    @Test
    public void keyPoolKeepsAtMostTenKeys() {
        MultiTypeHelper pool = new MultiTypeHelper(6);
        Set<PooledKey> released = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            PooledKey key = new PooledKey();
            released.add(key);
            pool.release(key);
        }
        Set<PooledKey> reused = new HashSet<>();
        for (int i = 0; i < 10; i++) reused.add(pool.obtain());
        assertEquals(10, reused.size());
        assertTrue(released.containsAll(reused));
        // Of 12 released keys only 10 are kept: 10 obtains return distinct released keys, and the
        // 11th is a new one.
        assertFalse(released.contains(pool.obtain()));
    }

    @Test
    public void registryStoresDefaultChainForNull() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.register(String.class, Integer.class, Byte.class, null);
        // A null converter is stored as DEFAULT_CONVERTER; the lookup with a new ClassKey expects
        // keys to be equal by their three classes.
        assertSame(ConverterRegistry.DEFAULT_CONVERTER, registry.converters.get(new ClassKey(String.class, Integer.class, Byte.class)));
    }
}
