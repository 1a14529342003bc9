/*
 * Builds SkipActivity and checks two things. It must hold a TestFragment in the container with id
 * 4600, and that container's view must include bro_layout. The test then shows a LoadingDialog for
 * 1000 ms and confirms that it closes once the clock has advanced that far.
 */
package com.selsaria.project.test;

import static com.selsaria.project.AppTestSupport.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalnevel.library.loadingDialog.LoadingDialog;
import com.selsaria.project.R;
import com.selsaria.project.activity.SkipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M5: the dev host SkipActivity with its TestFragment, and the loading dialog that closes itself. */
@RunWith(RobolectricTestRunner.class)
public class DevPiecesTest {

    @Test
    public void skipActivityHostsTestFragmentAndLoadingDialogClosesItself() {
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // 4600 is used both as the id for the fragment lookup and as the id of the view that holds
        // the fragment's layout.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(4600) instanceof TestFragment);
        assertNotNull(activity.findViewById(4600).findViewById(R.id.bro_layout));

        LoadingDialog dialog = LoadingDialog.showFor(activity, 1000);
        assertTrue(dialog.isShowing());
        // Advancing 1000 ms, the duration passed to showFor, closes the dialog without any call to
        // dismiss.
        idle(1000);
        assertFalse(dialog.isShowing());
    }
}
