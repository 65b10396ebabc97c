/*
 * Tests that Heng's five buttons start the five list screens in order, that the forum fragment
 * sits in its container, and that the announcement line shows only the latest saved GongGao.
 */
package com.velvaza.AIDELayouthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HengTest {
	@Test
	public void opensEachListAndHostsTheForum() {
		Heng heng = Robolectric.setupActivity(Heng.class);
		int[] buttons = { R.id.hengButton1, R.id.hengButton2, R.id.hengButton3, R.id.hengButton4, R.id.hengButton5 };
		Class<?>[] lists = { List_TextView.class, List_EditText.class, List_ImageView.class, List_LinearLayout.class, List_RelativeLayout.class };
		for (int i = 0; i < buttons.length; i++) {
			heng.findViewById(buttons[i]).performClick();
			// getNextStartedActivity consumes each intent, so each loop step sees only the one its
			// own click started.
			assertEquals(lists[i].getName(), shadowOf(heng).getNextStartedActivity().getComponent().getClassName());
		}
		assertTrue(heng.getSupportFragmentManager().findFragmentById(R.id.hengFrameLayout1) instanceof Fragment_2);
	}

	@Test
	public void showsTheNewestAnnouncement() {
		// Saved in this order, so "新公告" is the newer record and the only one the newest-first
		// query with a limit of 1 returns.
		for (String text : new String[] { "旧公告", "新公告" }) {
			GongGao gonggao = new GongGao();
			gonggao.setgonggao(text);
			// The callbacks are empty because the test reads the stored records through Heng, not
			// through the save answers.
			gonggao.save(RuntimeEnvironment.getApplication(), new SaveListener() {
				public void onSuccess() {
				}
				public void onFailure(int code, String message) {
				}
			});
		}
		Heng heng = Robolectric.setupActivity(Heng.class);
		// The announcement query's answer is queued on the main looper; idling runs it before the
		// text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("新公告", ListScreensTest.text(heng, R.id.hengTextView1));
	}
}
