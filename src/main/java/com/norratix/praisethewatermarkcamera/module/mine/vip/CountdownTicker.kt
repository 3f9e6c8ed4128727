/*
 * Counts countDownLiveData down forever in random 10–49 ms steps, taking off the time just waited,
 * and wraps to just under one hour at zero.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun VipViewModel.countdownTicker() {
    var delayTime = Random.nextLong(10, 50)
    delay(delayTime)

    while (true) {
        // countDownLiveData must hold a value before this loop runs, or the !! throws.
        countDownLiveData.value!!.let { currentTime ->
            val newTime = currentTime - delayTime

            // For example, 30 ms left minus a 40 ms step gives -10, so the value resets to
            // 3,599,999.
            countDownLiveData.value =
                if (newTime <= 0) {
                    // 重置计时器到1小时
                    3_600_000 - 1L // 59分59秒999毫秒
                } else {
                    newTime
                }
        }

        delayTime = Random.nextLong(10, 50)
        delay(delayTime)
    }
}
