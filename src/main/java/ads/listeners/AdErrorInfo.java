package ads.listeners;

import com.qq.e.comm.util.AdError;

/** An ad SDK error as handed to the mediation layer: its code and message. */
public final class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(AdError adError) {
        this.code = adError.getErrorCode();
        this.message = adError.getErrorMsg();
    }
}
