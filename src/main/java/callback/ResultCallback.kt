package callback

import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** The picture picker's result: `onResult(ArrayList<T>)`, `onCancel()`. */
typealias ResultCallback<T> = OnResultCallbackListener<T>
