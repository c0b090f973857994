package com.welnonia.tatid.app1;

import android.app.Activity;

// This class implements an policy for an activity to use that determines whether the ActionBar.DISPLAY_HOME_AS_UP
// flag should be set.
public final class HomeAsUpPolicy
{
	// Private booleans that hold the policy setting and whether the setting has been checked yet
	private boolean homeUpChecked;
	private boolean homeUpEnabled;

	/**
	 * shouldUseHomeAsUp is an activity-agnostic policy routine used to determine whether the ActionBar should
	 * display an indicator on whether the user can navigate "up" to a higher-level activity (i.e. home).
	 * 
	 * Any policy other than "none" enables the home-up indicator. With "none", the indicator is enabled
	 * only when a parent activity is found for the caller. The result is evaluated once and then cached.
	 * 
	 * @param callerActivity     - activity calling this method
	 * @param homeUpPolicy       - the home-up policy setting
	 * @return boolean           - true if home-up should be used
	 */
	public boolean shouldUseHomeAsUp(Activity callerActivity, String homeUpPolicy)
	{
		// Only evaluate this once for this object
		if (!homeUpChecked)
		{
			// Determine whether the home-up indicator should be set
			if (homeUpPolicy != null)
			{
				if ("none".equals(homeUpPolicy))
				{
					// Only when a parent activity exists
					homeUpEnabled = (ParentActivityHelper.getParent(callerActivity) != null);
				}
				else
				{
					// Any other policy is treated as always
					homeUpEnabled = true;
				}
			}
			else
			{
				// No policy is treated as always
				homeUpEnabled = true;
			}

			homeUpChecked = true;
		}

		return homeUpEnabled;
	}
}
