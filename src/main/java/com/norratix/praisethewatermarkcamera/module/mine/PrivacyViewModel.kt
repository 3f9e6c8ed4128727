/*
 * Adds nothing to AhzyMineViewModel; it gives the privacy page its own view model type.
 */
package com.norratix.praisethewatermarkcamera.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class PrivacyViewModel(app: Application) : AhzyMineViewModel(app)
