// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler generates for the
// app (no compiler here). It adds the app's mapper (with the module mappers that one lists) when it is in the
// build, and binds any other layout by its root tag "layout/<name>_0" with the binding class that the
// compiler would have named: <module>.databinding.<Name>BindingImpl.
package androidx.databinding;

import android.view.View;

import java.util.Locale;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String[] MODULES = {"com.norratix.praisethewatermarkcamera", "com.ralveza.watermark",
            "com.ralveza.camera", "com.ralveza.recordvideo", "com.ralveza.takephoto"};

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(MODULES[0] + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notInTheBuild) {
            // only the tag mapper below
        }
        addMapper(new TagMapper(MODULES));
    }

    /** Binds the layouts of [modules] by root tag (the module mappers the compiler would write stand on it). */
    public static class TagMapper extends DataBinderMapper {
        private final String[] modules;

        public TagMapper(String... modules) {
            this.modules = modules;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
            String name = ((String) tag).substring("layout/".length());
            name = name.substring(0, name.lastIndexOf('_'));
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) {
                if (!part.isEmpty()) cls.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
            for (String module : modules) {
                try {
                    return (ViewDataBinding) Class.forName(module + ".databinding." + cls + "BindingImpl")
                            .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ClassNotFoundException next) {
                    // another module's layout
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
        }

        @Override
        public int getLayoutId(String tag) { return 0; }

        @Override
        public String convertBrIdToString(int id) { return null; }
    }
}
