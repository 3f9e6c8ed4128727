/*
 * Acts as an encoder factory and as a database function. createEncoder builds an encoder from its
 * arguments alone, and apply picks one of two long-valued database queries by kind.
 */
package androidx.camera.video;

import androidx.arch.core.util.Function;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Executor;

public final class EncoderFactoryAdapter implements EncoderFactory, Function {
    // Selects which query apply() runs.
    public final int kind;

    public EncoderFactoryAdapter(int i) {
        this.kind = i;
    }

    @Override // androidx.camera.video.internal.encoder.EncoderFactory
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        // Ignores kind; each call builds a new EncoderImpl from the given executor and config.
        return new EncoderImpl(executor, encoderConfig);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 1 reads the database's maximum size, and every other value runs the input as a
            // statement returning one long; both results are boxed to Long to fit the Object
            // return.
            case 1:
                return ((SupportSQLiteDatabase)obj).getMaximumSize();
            default:
                return ((SupportSQLiteStatement)obj).simpleQueryForLong();
        }
    }
}
