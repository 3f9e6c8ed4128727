/*
 * Open view model that passes the application straight to BaseViewModel.
 */
package com.norratix.praisethewatermarkcamera.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

open class MYBaseViewModel(app: Application) : BaseViewModel(app)
