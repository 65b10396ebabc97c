/*
 * Robolectric tests for the post-writing screen Fatie. publish fills the four text fields and taps
 * the floating button. Each test then checks either a single field error, or, after idling the
 * main looper so the queued save answer runs, the toast, the finishing state and whether Heng's
 * forum list sees the post. BmobObject.failNextCall makes the next store call fail.
 */
package com.velvaza.AIDELayouthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FatieTest {
	/**
	 * The three fields that carry validation errors in these tests; the contact field is left out.
	 */
	private static final int[] FIELDS = { R.id.fatieEditText1, R.id.fatieEditText2, R.id.fatieEditText3 };

	/** Fills title, content, author and contact and taps the button. */
	static Fatie publish(String title, String content, String author, String contact) {
		Fatie fatie = Robolectric.setupActivity(Fatie.class);
		String[] texts = { title, content, author, contact };
		int[] ids = { R.id.fatieEditText1, R.id.fatieEditText2, R.id.fatieEditText3, R.id.fatieEditText4 };
		for (int i = 0; i < ids.length; i++) {
			((EditText) fatie.findViewById(ids[i])).setText(texts[i]);
		}
		// The click is what triggers validation and the save; nothing is checked or stored before
		// it.
		fatie.findViewById(R.id.fatieFloatingActionButton1).performClick();
		return fatie;
	}

	@Test
	public void validPostIsSavedAndClosesTheScreen() {
		Fatie fatie = publish("标题", "内容", "作者", "");
		// The button hides as soon as a valid post is sent, before the save answers, so this check
		// comes before the looper is idled.
		assertEquals(View.GONE, fatie.findViewById(R.id.fatieFloatingActionButton1).getVisibility());
		// Runs the queued save answer; without this, neither the toast nor finishing would have
		// happened yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
		assertTrue(fatie.isFinishing());
		// The post is read back through a freshly started Heng's forum list, which must show
		// exactly one row.
		assertEquals(1, ForumTest.rows(Robolectric.setupActivity(Heng.class)).getChildCount());
	}

	@Test
	public void checksTitleContentAuthorInOrder() {
		// 26 characters fail as too long while the 25-character substring passes the title check,
		// so 25 is the longest accepted title; likewise 12 author characters fail and 11 pass.
		String title26 = "12345678901234567890123456";
		// With every field empty only the title error shows, so the checks stop at the first
		// failing field, in the order title, content, author.
		assertOnlyError(publish("", "", "", ""), 0, "亲，你忘写了！");
		assertOnlyError(publish(title26, "", "", ""), 0, "亲，你写的标题太长了！");
		assertOnlyError(publish(title26.substring(1), "", "", ""), 1, "亲，你忘写了！");
		assertOnlyError(publish("标题", "内容", "", ""), 2, "亲，留个大名吧！");
		assertOnlyError(publish("标题", "内容", "123456789012", ""), 2, "亲，你的大名有点长！");
		Fatie fatie = publish("标题", "内容", "12345678901", "");
		for (int id : FIELDS) {
			assertNull(((EditText) fatie.findViewById(id)).getError());
		}
	}

	@Test
	public void errorMovesToTheFirstFailingField() {
		// The first click puts the error on content; clearing the title and clicking again must
		// move the error to the title and clear it from content, which assertOnlyError checks
		// across all three fields.
		Fatie fatie = publish("标题", "", "", "");
		((EditText) fatie.findViewById(R.id.fatieEditText1)).setText("");
		fatie.findViewById(R.id.fatieFloatingActionButton1).performClick();
		assertOnlyError(fatie, 0, "亲，你忘写了！");
	}

	@Test
	public void failedSaveKeepsTheTextAndShowsTheButton() {
		// Arms a failure for the next store call only, which is the save that publish triggers.
		BmobObject.failNextCall(9010, "timeout");
		Fatie fatie = publish("标题", "内容", "作者", "QQ");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("发帖失败", ShadowToast.getTextOfLatestToast());
		// On failure the button comes back and the typed text stays, so the user can send again.
		assertEquals(View.VISIBLE, fatie.findViewById(R.id.fatieFloatingActionButton1).getVisibility());
		assertEquals("标题", ((EditText) fatie.findViewById(R.id.fatieEditText1)).getText().toString());
		assertFalse(fatie.isFinishing());
	}

	@Test
	public void upArrowClosesWithoutSaving() {
		Fatie fatie = Robolectric.setupActivity(Fatie.class);
		((EditText) fatie.findViewById(R.id.fatieEditText1)).setText("标题");
		// The up arrow leaves without saving, so the forum list shows no rows.
		ListScreensTest.clickNavigation(fatie, R.id.fatie_toolbar);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fatie.isFinishing());
		assertEquals(0, ForumTest.rows(Robolectric.setupActivity(Heng.class)).getChildCount());
	}

	/**
	 * Checks that exactly the given field shows the given error, the others show none, and the
	 * button stays visible because no save started.
	 */
	private static void assertOnlyError(Fatie fatie, int field, String error) {
		for (int i = 0; i < FIELDS.length; i++) {
			CharSequence shown = ((EditText) fatie.findViewById(FIELDS[i])).getError();
			assertEquals(i == field ? error : null, shown == null ? null : shown.toString());
		}
		assertEquals(View.VISIBLE, fatie.findViewById(R.id.fatieFloatingActionButton1).getVisibility());
	}
}
