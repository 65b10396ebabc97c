/*
 * Runs one shared check, checkList, over each of the five attribute-list screens with its expected
 * row count, and checks Jieshouqi separately. checkList inspects the adapter's last item, the row
 * built for it, a tap that opens Jieshouqi with its extras, the animation set on rows scrolled
 * into view, jumps to both ends and the toolbar back arrow. text and clickNavigation are also used
 * by ForumTest, FatieTest and HengTest.
 */
package com.velvaza.AIDELayouthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
	@Test
	public void textViewAttributes() {
		// Each count is the exact number of items the screen's adapter must hold; adding or
		// removing an attribute entry means updating the number here.
		checkList(List_TextView.class, 48);
	}

	@Test
	public void editTextAttributes() {
		checkList(List_EditText.class, 31);
	}

	@Test
	public void imageViewAttributes() {
		checkList(List_ImageView.class, 12);
	}

	@Test
	public void linearLayoutAttributes() {
		checkList(List_LinearLayout.class, 24);
	}

	@Test
	public void relativeLayoutAttributes() {
		checkList(List_RelativeLayout.class, 36);
	}

	@Test
	public void detailShowsItsExtrasAndBackCloses() {
		Intent intent = new Intent().putExtra("biaoti", "android:text").putExtra("neirong", "设置显示文本。");
		Jieshouqi detail = Robolectric.buildActivity(Jieshouqi.class, intent).setup().get();
		assertEquals("android:text", text(detail, R.id.jieshouqiTextView1));
		assertEquals("设置显示文本。", text(detail, R.id.jieshouqiTextView2));
		clickNavigation(detail, R.id.jieshouqiToolbar1);
		assertTrue(detail.isFinishing());
	}

	/** Rows, a tap on the last row, rows scrolled into view, jumps to both ends and the back arrow of one list. */
	private static void checkList(Class<? extends Activity> screen, int count) {
		// All five screens use the same list and toolbar ids, so one check fits them all.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listtextviewListView1);
		assertEquals(count, list.getAdapter().getCount());
		// Each item is a map whose "biaoti" is the attribute name and whose "neirong" is its
		// description.
		HashMap<?, ?> last = (HashMap<?, ?>) list.getAdapter().getItem(count - 1);
		String description = (String) last.get("neirong");
		View row = list.getAdapter().getView(count - 1, null, list);
		// The first text view shows only the description's first character; for example "设置显示文本。"
		// gives "设".
		assertEquals(description.substring(0, 1), text(row, R.id.xiaohenglistTextView1));
		assertEquals(last.get("biaoti"), text(row, R.id.xiaohenglistTextView2));
		assertEquals(description, text(row, R.id.xiaohenglistTextView3));

		// Position and id are both count - 1; the tap must carry the same map's two strings to
		// Jieshouqi.
		list.performItemClick(row, count - 1, count - 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Jieshouqi.class.getName(), opened.getComponent().getClassName());
		assertEquals(last.get("biaoti"), opened.getStringExtra("biaoti"));
		assertEquals(description, opened.getStringExtra("neirong"));

		// Animations already set on the visible rows are cleared, so any animation seen after
		// scrolling belongs to a newly shown row.
		for (int i = 0; i < list.getChildCount(); i++) {
			list.getChildAt(i).clearAnimation();
		}
		int before = list.getLastVisiblePosition();
		// Scrolling by two row heights brings new rows in at the bottom.
		list.scrollListBy(list.getChildAt(0).getHeight() * 2);
		assertTrue(list.getLastVisiblePosition() > before);
		View shown = list.getChildAt(list.getChildCount() - 1);
		assertNotNull(shown.getAnimation());
		// The row that was last visible before scrolling was not newly shown, so its cleared
		// animation stays null. Subtracting the first visible position turns its adapter position
		// into a child index; for example, before 9 with first visible 2 gives child 7.
		assertNull(list.getChildAt(before - list.getFirstVisiblePosition()).getAnimation());

		// A new selection takes effect on a later layout, hence the idle before the visible
		// positions are read.
		list.setSelection(count - 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count - 1, list.getLastVisiblePosition());
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFirstVisiblePosition());

		clickNavigation(activity, R.id.listtextviewToolbar1);
		assertTrue(activity.isFinishing());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * The toolbar draws its up arrow as an ImageButton child, so clicking every ImageButton child
	 * reaches the arrow without knowing its id.
	 */
	static void clickNavigation(Activity activity, int toolbarId) {
		ViewGroup toolbar = (Toolbar) activity.findViewById(toolbarId);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
	}
}
