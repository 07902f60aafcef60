package com.bumptech.glide.load.data;

import java.io.IOException;

/**
 * Stand-in for the image library's data fetcher: opens the data of one model, and closes it again.
 */
public interface DataFetcher {
    Object loadData() throws IOException;

    void cleanup();

    Class getDataClass();
}
