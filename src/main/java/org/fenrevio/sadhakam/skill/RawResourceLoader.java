/*
 * Base for items that name several Android resource ids through abstract getters and can read the
 * text of their raw resource. readRawText opens the resource returned by getRawResId and passes
 * the stream to readStream, which decodes it as UTF-8 in chunks of up to 1024 characters.
 */
package org.fenrevio.sadhakam.skill;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public abstract class RawResourceLoader {
    private Resources resources;

    public abstract int getColorResId();

    public abstract int getCountResId();

    public abstract int getIconResId();

    public abstract int getLabelResId();

    public abstract int getMaxResId();

    public abstract int getRawResId();

    public RawResourceLoader(Resources resources) {
        this.resources = resources;
    }

    public String readRawText() {
        try {
            return readStream(resources.openRawResource(getRawResId()));
        } catch (IOException ex) {
            // The IOException is rethrown unchecked, so callers of readRawText need not declare
            // it.
            throw new IllegalStateException(ex);
        }
    }

    public static String readStream(InputStream fin) throws IOException {
        Writer sw = new StringWriter();
        char[] buffer = new char[1024];
        Reader r = new BufferedReader(new InputStreamReader(fin, StandardCharsets.UTF_8));
        while (true) {
            int n = r.read(buffer);
            // A return of -1 marks the end of the stream; the stream is closed and all accumulated
            // text is returned.
            if (n == -1) {
                fin.close();
                return sw.toString();
            }
            // Only the n characters actually read are written, because the last chunk is usually
            // shorter than the buffer.
            sw.write(buffer, 0, n);
        }
    }
}
