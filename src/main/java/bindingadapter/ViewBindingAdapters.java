package bindingadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Binding adapters of the app's layouts. */
public class ViewBindingAdapters {

    /** Removes the view from the layout when {@code gone} holds, else shows it. */
    public static void gone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Shows the view when {@code visible} holds, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        gone(view, !visible);
    }

    /** Loads the image at {@code url} (a path or a content uri) into the view. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }
}
