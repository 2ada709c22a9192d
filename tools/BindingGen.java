/*
 * main reads each entry directly inside LAYOUT_DIR and skips files without the root tag. For each
 * remaining file, collect gathers the ids of the layout and of its included layouts into one
 * insertion-ordered map of id to view type, so the generated fields follow the layout's order.
 * camel and type turn each entry into a field declaration and a findViewById assignment.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the data-binding classes that Android's build would generate: for each layout whose root
 * carries android:tag="layout/NAME_0", an abstract NameBinding with one field per android:id and
 * its NameBindingImpl, plus androidx.databinding.DataBinderMapperImpl, which hands every layout to
 * the app's own mapper. Run by the build before compile: java BindingGen.java LAYOUT_DIR OUT_DIR
 */
public class BindingGen {
    static final String PACKAGE = "com.solravex.eipanorama";
    /**
     * Written fully qualified into every findViewById call, so the generated classes need no
     * import; its package differs from PACKAGE, where they are placed.
     */
    static final String R = "com.hmkj.awty.R";
    /**
     * Group 1 is the element name; the lazy [^>]*? cannot cross a '>', so it stops at the first
     * layout or android:id attribute in the same tag and sets group 2 or group 3. Example:
     * <TextView android:id="@+id/tv_name" gives TextView and tv_name.
     */
    static final Pattern VIEW = Pattern.compile("<([\\w.]+)\\s[^>]*?(?:layout=\"@layout/(\\w+)\"|android:id=\"@\\+id/(\\w+)\")");

    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[1], PACKAGE.replace('.', '/'), "databinding");
        Files.createDirectories(out);
        // Group 1 drops the _0 suffix: android:tag="layout/activity_main_0" gives activity_main,
        // which becomes ActivityMainBinding.
        Pattern tag = Pattern.compile("android:tag=\"layout/(\\w+)_0\"");
        try (var files = Files.list(Path.of(args[0]))) {
            // Casting the stream's iterator method to Iterable allows a plain for loop whose body
            // may throw IOException, which a forEach lambda could not.
            for (Path file : (Iterable<Path>) files::iterator) {
                String xml = Files.readString(file);
                Matcher root = tag.matcher(xml);
                // Only the first tag match counts; layouts without one get no binding class.
                if (!root.find()) {
                    continue;
                }
                Map<String, String> ids = new LinkedHashMap<>();
                collect(file.getParent(), xml, ids);
                String name = camel(root.group(1), true) + "Binding";
                StringBuilder fields = new StringBuilder();
                StringBuilder finds = new StringBuilder();
                ids.forEach((id, type) -> {
                    fields.append("  public final ").append(type).append(' ').append(camel(id, false)).append(";\n");
                    // findViewById is generic on View, so its result is assigned to the typed
                    // field without a cast.
                    finds.append("    ").append(camel(id, false)).append(" = root.findViewById(").append(R).append(".id.").append(id).append(");\n");
                });
                Files.writeString(out.resolve(name + ".java"), "package " + PACKAGE + ".databinding;\n\n"
                        + "public abstract class " + name + " extends androidx.databinding.ViewDataBinding {\n" + fields
                        + "  protected " + name + "(android.view.View root) {\n    super(root);\n" + finds + "  }\n}\n");
                // The component argument is accepted but unused; only root reaches the base
                // constructor.
                Files.writeString(out.resolve(name + "Impl.java"), "package " + PACKAGE + ".databinding;\n\n"
                        + "public class " + name + "Impl extends " + name + " {\n  public " + name
                        + "Impl(androidx.databinding.DataBindingComponent component, android.view.View root) {\n    super(root);\n  }\n}\n");
            }
        }
        // Written after the loop, so it exists even when no layout matched.
        Path mapper = Path.of(args[1], "androidx", "databinding");
        Files.createDirectories(mapper);
        Files.writeString(mapper.resolve("DataBinderMapperImpl.java"), "package androidx.databinding;\n\n"
                + "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  DataBinderMapperImpl() {\n"
                + "    addMapper(new " + PACKAGE + ".DataBinderMapperImpl());\n  }\n}\n");
    }

    /** Adds each android:id of the layout, and of the layouts it includes, with its view's type. */
    static void collect(Path dir, String xml, Map<String, String> ids) throws IOException {
        for (Matcher m = VIEW.matcher(xml); m.find(); ) {
            if (m.group(1).equals("include")) {
                // The included file is read from the same directory as NAME.xml and scanned into
                // the same map, recursing through nested includes.
                collect(dir, Files.readString(dir.resolve(m.group(2) + ".xml")), ids);
            } else {
                // putIfAbsent keeps the first type seen for an id, so a later repeat, here or in
                // an included layout, is ignored.
                ids.putIfAbsent(m.group(3), type(m.group(1)));
            }
        }
    }

    /** The Java type of a layout element: a full class name as given, else a framework view. */
    static String type(String element) {
        if (element.contains(".")) {
            return element;
        }
        switch (element) {
            case "View":
            case "ViewStub":
                return "android.view." + element;
            case "WebView":
                return "android.webkit.WebView";
            default:
                // Any other bare name, for example TextView, becomes android.widget.TextView.
                return "android.widget." + element;
        }
    }

    /** iv_clear gives ivClear; activity_main gives ActivityMain when upper is set. */
    static String camel(String name, boolean upper) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            // Empty parts from leading or doubled underscores are skipped, so iv__clear still
            // gives ivClear.
            if (part.isEmpty()) {
                continue;
            }
            // Only each part's first character changes case; the rest is kept, so tv_URL gives
            // tvURL.
            sb.append(sb.length() == 0 && !upper ? part.charAt(0) : Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
