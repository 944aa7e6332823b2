/*
 * Checks under Robolectric that the manifest entries, theme attributes and generated R identifiers
 * resolve to the expected resources, all read through one shared application context.
 */
package info.eldazo.assistant;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void startsWithNameIconThemeAndDevServer() {
    var info = context.getApplicationInfo();
    assertEquals("Assistant", info.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    var res = context.getResources();
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void themesResolveToColoursAndDrawables() {
    var theme = context.getResources().newTheme();
    // Passing true lets this style's values override any the theme already holds.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var a = theme.obtainStyledAttributes(new int[] {
        android.R.attr.editTextBackground, android.R.attr.colorPrimary,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    // Indices follow the order of the attribute array; an unresolved attribute yields the default
    // 0, so the assertion fails rather than throws.
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
    assertEquals(R.color.splashscreen_background, a.getResourceId(2, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
  }

  @Test
  public void everyFieldNamesItsResource() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getFields()) {
        // The fields are static, so no instance is needed.
        var name = context.getResources().getResourceName(field.getInt(null));
        // Dots become underscores throughout, so style Theme.App.SplashScreen matches field
        // Theme_App_SplashScreen and the package prefix becomes info_eldazo_assistant.
        assertEquals("info_eldazo_assistant:" + type.getSimpleName() + "/" + field.getName(), name.replace('.', '_'));
      }
    }
  }
}
