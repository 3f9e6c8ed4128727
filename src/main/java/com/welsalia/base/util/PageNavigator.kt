package com.welsalia.base.util

import androidx.fragment.app.Fragment

class PageNavigator(fragment: Fragment) : IntentStarter(fragment)
