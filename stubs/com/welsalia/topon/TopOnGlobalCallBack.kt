// Stand-in for the maker's TopOn (AnyThink) ad module: the ad network can't be reached here.
// Ad kinds that the app preloads.
package com.welsalia.topon

class TopOnGlobalCallBack {
    enum class AdType { INTERSTITIAL, REWARD }
}
