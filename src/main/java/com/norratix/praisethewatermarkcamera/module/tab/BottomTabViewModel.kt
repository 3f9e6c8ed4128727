/*
 * Adds nothing to MYBaseViewModel and only passes the Application to its constructor.
 */
package com.norratix.praisethewatermarkcamera.module.tab

import android.app.Application
import com.norratix.praisethewatermarkcamera.module.base.MYBaseViewModel

class BottomTabViewModel(app: Application) : MYBaseViewModel(app)
