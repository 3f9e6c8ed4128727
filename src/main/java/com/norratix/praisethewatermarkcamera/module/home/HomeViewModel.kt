/*
 * Home screen view model; it adds nothing to BaseViewModel.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

class HomeViewModel(app: Application) : BaseViewModel(app)
