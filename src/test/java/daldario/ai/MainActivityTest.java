/*
 * Robolectric tests at SDK 35 check the built activity against its package. They confirm it is the
 * launch entry, that it declares the splash theme yet resolves colorPrimary through the theme set
 * in onCreate, that every generated resource id maps back to its own name, and that the installed
 * version matches BuildConfig. JUnit makes a new instance per test, so each test gets a freshly
 * built, fully set-up activity.
 */
package daldario.ai;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class MainActivityTest {
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  @Test
  public void launchesUnderSplashThemeAndLeavesItInAppTheme() throws Exception {
    PackageManager pm = activity.getPackageManager();
    assertEquals(MainActivity.class.getName(), pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID).getComponent().getClassName());
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(activity.getComponentName(), 0).theme);
    TypedValue value = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(R.color.colorPrimary, value.resourceId);
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources res = activity.getResources();
    for (Class<?> type : R.class.getClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getFields()) {
        // Style fields turn dots into underscores, so a style named Theme.App.SplashScreen becomes
        // the field Theme_App_SplashScreen. Swapping them back rebuilds the resource name, while
        // other kinds keep the field name unchanged.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("daldario.ai:" + kind + "/" + name, res.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void installedPackageIsBuildConfigs() throws Exception {
    PackageInfo info = activity.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }
}
