/*
 * Inflates every generated view binding through reflection, then checks the layouts whose views
 * the screens reach through other layouts. The first test lists the binding classes in the
 * compiled databinding package directory, calls each class's static inflate(LayoutInflater), and
 * requires every public instance field to be non-null. The second test inflates host layouts and
 * binds the included content, the drawer header and the menu items found in them. Both tests share
 * one inflater themed with AppTheme.
 */
package com.brivozo.tabshramik1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import com.brivozo.tabshramik1.databinding.ActivityEmailBinding;
import com.brivozo.tabshramik1.databinding.ActivityFeedbackBinding;
import com.brivozo.tabshramik1.databinding.ActivityJobDetailBinding;
import com.brivozo.tabshramik1.databinding.ActivityMainBinding;
import com.brivozo.tabshramik1.databinding.ActivityProfileBinding;
import com.brivozo.tabshramik1.databinding.ActivityShramikjobListBinding;
import com.brivozo.tabshramik1.databinding.AppliedjobviewBinding;
import com.brivozo.tabshramik1.databinding.CalljobviewBinding;
import com.brivozo.tabshramik1.databinding.ContentEmailBinding;
import com.brivozo.tabshramik1.databinding.ContentFeedbackBinding;
import com.brivozo.tabshramik1.databinding.ContentProfileBinding;
import com.brivozo.tabshramik1.databinding.EmpJobCardViewBinding;
import com.brivozo.tabshramik1.databinding.JobDetailBinding;
import com.brivozo.tabshramik1.databinding.JobviewBinding;
import com.brivozo.tabshramik1.databinding.MyjobsviewBinding;
import com.brivozo.tabshramik1.databinding.NavHeaderMainBinding;
import com.brivozo.tabshramik1.databinding.SearchjobviewBinding;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * Every layout inflates through its view binding with all bound views present and of the bound
 * type, and the screens that look up views of an included layout or of the drawer find them. A plain
 * Application keeps the app's SDK start-up out of what only concerns resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /**
     * Wrapped in AppTheme so that views which resolve theme attributes while inflating can find
     * them; the application context alone carries no such theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        String pkg = "com.brivozo.tabshramik1.databinding";
        // The binding classes are found as files in the package's class-path directory, so this
        // works only while test classes load from a directory; new File(URI) cannot open a URI
        // that points inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        int count = 0;
        for (String file : dir.list()) {
            // Only names ending in Binding.class count, so a nested class such as
            // XBinding$Y.class, with its different ending, is skipped.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName(pkg + "." + file.replace(".class", ""));
            Object b;
            try {
                // bind() throws NullPointerException for a missing view, ClassCastException for a
                // view of another type.
                b = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // Reflection wraps the failure; rethrowing its cause with the binding's simple
                // name makes the report show which layout broke.
                throw new AssertionError(binding.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
            // getFields returns public fields only, which is where a generated binding keeps its
            // views; static fields are not views and are skipped.
            for (Field f : binding.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(binding.getSimpleName() + "." + f.getName(), f.get(b));
                }
            }
            count++;
        }
        // This is the number of binding classes seen, so adding or removing a layout changes it
        // and the expected count must follow.
        assertEquals(65, count);
    }

    @Test
    public void screensFindTheViewsOfIncludedLayoutsAndDrawers() {
        // Activities and view holders look these views up from the host layout's root.
        ContentProfileBinding.bind(ActivityProfileBinding.inflate(inflater).getRoot()
                .findViewById(R.id.profile_main_scrollview));
        // The included content's root is taken as the parent of the view with id scroll; binding
        // that parent checks that all of the content's views lie under it.
        ContentFeedbackBinding.bind((View) ActivityFeedbackBinding.inflate(inflater).getRoot()
                .findViewById(R.id.scroll).getParent());
        ContentEmailBinding.bind((View) ActivityEmailBinding.inflate(inflater).getRoot()
                .findViewById(R.id.scroll).getParent());
        // The include field is a ViewGroup here, so the included layout's own root is its first
        // child, and bind() checks that child for every bound view.
        JobDetailBinding.bind(ActivityJobDetailBinding.inflate(inflater).includeJobDetail.getChildAt(0));
        JobviewBinding.bind(SearchjobviewBinding.inflate(inflater).includeJobview.getChildAt(0));
        JobviewBinding.bind(MyjobsviewBinding.inflate(inflater).includeJobview.getChildAt(0));
        JobviewBinding.bind(AppliedjobviewBinding.inflate(inflater).includeJobview.getChildAt(0));
        CalljobviewBinding.bind(EmpJobCardViewBinding.inflate(inflater).includeJobview.getChildAt(0));

        // MainActivity (worker) and EmpJobListActivity (employer) read the drawer header and items.
        for (NavigationView nav : new NavigationView[] {
                ActivityMainBinding.inflate(inflater).navView,
                ActivityShramikjobListBinding.inflate(inflater).navView}) {
            // bind() fails if header 0 lacks any view that NavHeaderMainBinding expects, in either
            // activity's drawer.
            NavHeaderMainBinding.bind(nav.getHeaderView(0));
            Menu menu = nav.getMenu();
            // findItem returns null for an id the menu lacks, so each drawer menu must hold all
            // five of these items.
            for (int id : new int[] {R.id.action_profile, R.id.action_feedback, R.id.action_change_lang,
                    R.id.action_logout, R.id.app_version}) {
                assertNotNull(menu.findItem(id));
            }
            // Both activities toast this item's title before they replace it.
            assertNotNull(menu.findItem(R.id.action_switch_mode).getTitle());
        }
    }
}
