package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every view-binding class inflates its own layout through its static inflate(LayoutInflater):
 * the layout exists and holds each view the binding needs, with the type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        // the binding classes are read from the compiled package folder
        String pkg = "ir.lanmerel.capoot.databinding";
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        String[] files = dir.list((d, name) -> name.endsWith("Binding.class"));
        Arrays.sort(files);
        assertEquals("binding classes", 95, files.length);

        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".class".length());
            try {
                Class.forName(pkg + "." + name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
