/*
 * Checks that Xiao, created under a package signature other than the one it expects, ends the
 * process with status 0. A replacement SecurityManager turns System.exit into a SecurityException,
 * so the exit becomes a catchable throwable instead of ending the test JVM.
 */
package com.velvaza.AIDELayouthelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XiaoTest {
	/** A key other than the author's ends the app before anything opens. */
	@Test
	public void foreignSignatureEndsTheApp() {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
			.getInternalMutablePackageInfo(name).signatures = new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the manager from blocking anything but the
			// exit.
			@Override
			public void checkPermission(Permission permission) {
			}
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		Throwable thrown = null;
		try {
			Robolectric.buildActivity(Xiao.class).create();
		} catch (Throwable t) {
			thrown = t;
		} finally {
			// Restoring the previous manager in finally lets later tests run without the exit
			// trap.
			System.setSecurityManager(before);
		}
		// The exception thrown during create may arrive wrapped, so the cause chain is walked down
		// to the SecurityException; its message "exit 0" shows that exit was called with status 0.
		while (thrown != null && !(thrown instanceof SecurityException)) {
			thrown = thrown.getCause();
		}
		assertTrue(thrown != null && thrown.getMessage().equals("exit 0"));
	}
}
