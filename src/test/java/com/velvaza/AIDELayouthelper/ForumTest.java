/*
 * Robolectric tests for the forum list hosted in Heng. Posts are created through
 * FatieTest.publish, then a fresh Heng is started. The tests check its list for order and row
 * text, taps that open Jieshouqi or Fatie, pull-to-refresh reloading and the error toast. The
 * shared helpers rows and pull both idle the main looper, because store answers are posted there
 * and the list stays empty until they run.
 */
package com.velvaza.AIDELayouthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import cn.bmob.v3.BmobObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
	/** The forum's list once the posts have loaded. */
	static ListView rows(Heng heng) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) heng.findViewById(R.id.listpost);
		// A new layout pass at the list's current size turns the loaded items into child views, so
		// getChildCount and getChildAt see the posts.
		list.layout(0, 0, list.getWidth(), list.getHeight());
		return list;
	}

	/** Starts the refresh that a pull on the forum starts: the listener the screen registered. */
	static void pull(Heng heng) throws Exception {
		// SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
		// field is read by reflection and called as a pull would call it.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(heng.findViewById(R.id.mainSwipeRefreshLayout1))).onRefresh();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsPostsNewestFirstAndOpensThem() {
		FatieTest.publish("第一帖", "旧内容", "甲", "");
		// Saved second, so the test expects it on top of the list.
		FatieTest.publish("第二帖", "新内容", "乙", "");
		Heng heng = Robolectric.setupActivity(Heng.class);
		ListView list = rows(heng);
		assertEquals(2, list.getChildCount());
		assertEquals("第二帖", ListScreensTest.text(list.getChildAt(0), R.id.photoname));
		assertEquals("新内容", ListScreensTest.text(list.getChildAt(0), R.id.itempostTextView1));
		// The row footer is the author, three spaces, then the creation time in yyyy-MM-dd
		// HH:mm:ss form.
		assertTrue(ListScreensTest.text(list.getChildAt(0), R.id.listfenxiangTextView2)
			.matches("作者：乙   时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("第一帖", ListScreensTest.text(list.getChildAt(1), R.id.photoname));

		// Tapping a row passes that post's title and content as the "biaoti" and "neirong" extras
		// that Jieshouqi reads.
		list.getChildAt(1).performClick();
		Intent opened = shadowOf(heng).getNextStartedActivity();
		assertEquals(Jieshouqi.class.getName(), opened.getComponent().getClassName());
		assertEquals("第一帖", opened.getStringExtra("biaoti"));
		assertEquals("旧内容", opened.getStringExtra("neirong"));

		heng.findViewById(R.id.mainFloatingActionButton1).performClick();
		assertEquals(Fatie.class.getName(), shadowOf(heng).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pullToRefreshReplacesTheList() throws Exception {
		FatieTest.publish("第一帖", "内容", "甲", "");
		Heng heng = Robolectric.setupActivity(Heng.class);
		// getCount counts adapter items, whether or not they are laid out as rows.
		assertEquals(1, rows(heng).getCount());
		FatieTest.publish("第二帖", "内容", "乙", "");
		// The second post is saved after this Heng has loaded, so it appears only if the refresh
		// queries again; two items rather than three shows the list is replaced, not appended to.
		pull(heng);
		ListView list = rows(heng);
		assertEquals(2, list.getCount());
		assertEquals("第二帖", ListScreensTest.text(list.getChildAt(0), R.id.photoname));
	}

	@Test
	public void refreshIsEnabledOnlyAtTheTop() throws Exception {
		Heng heng = Robolectric.setupActivity(Heng.class);
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) heng.findViewById(R.id.mainSwipeRefreshLayout1);
		assertTrue(swipe.isEnabled());
		// Twelve posts give enough rows to scroll the list away from its top.
		for (int i = 0; i < 12; i++) {
			FatieTest.publish("帖" + i, "内容", "甲", "");
		}
		pull(heng);
		ListView list = rows(heng);
		// Half a row down, the top row no longer touches the top edge, so refresh must be off;
		// scrolling a full row back up reaches the top and turns it on again.
		list.scrollListBy(list.getChildAt(0).getHeight() / 2);
		assertFalse(swipe.isEnabled());
		list.scrollListBy(-list.getChildAt(0).getHeight());
		assertTrue(swipe.isEnabled());
	}

	@Test
	public void failedLoadShowsTheErrorCodeAndMessage() throws Exception {
		Heng heng = Robolectric.setupActivity(Heng.class);
		rows(heng);
		// rows(heng) has already let the first load through, so the armed failure hits the refresh
		// query, whose code and message the toast must both contain.
		BmobObject.failNextCall(9016, "无网络");
		pull(heng);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("9016"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("无网络"));
	}
}
