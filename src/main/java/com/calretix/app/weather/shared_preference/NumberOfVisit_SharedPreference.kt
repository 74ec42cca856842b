/*
 * Keeps a visit counter and a one-time flag in one private preferences file.
 * checkFirstUserAndNumberOfVisit reads and bumps the counter, and isFirstUser later answers from
 * the bumped value. The flag starts true and can only be set to false.
 */
package com.calretix.app.weather.shared_preference

import android.content.Context

class NumberOfVisit_SharedPreference {

    companion object {

        private var CLASS_NAME = "NumberOfVisit_SharedPreference"
        private var NUMBER_OF_VISIT = "NUMBER_OF_VISIT"
        private var IS_FIRST_ALARM_QUIET = "IS_FIRST_ALARM_QUIET"

        /**
         *  방문 횟수를 체크하고 방문 횟수에 따라 최초 유저인지 아닌지 체크합니다.
         *
         *  @return 최초 유저이면 true 아니면 false.
         */
        fun checkFirstUserAndNumberOfVisit(context: Context): Boolean {
            val numberOfVisit = getNumberOfVisit(context)

            // On a fresh install the stored count is 0, so this returns true and stores 1. The
            // next call reads 1, returns false and stores 2.
            val isFirstUser = numberOfVisit == 0
            incrementNumberOfVisit(context, numberOfVisit)

            return isFirstUser
        }

        /**
         *  방문 횟수를 체크하고 최초 유저인지 아닌지 체크합니다.
         *
         *  @return 최초 유저이면 true 아니면 false.
         */
        fun isFirstUser(context: Context): Boolean {
            val numberOfVisit = getNumberOfVisit(context)
            // Checks for 1, not 0, because it expects the counter to have been bumped once
            // already. It gives false before any bump and after the second one.
            return numberOfVisit == 1
        }

        private fun getNumberOfVisit(context: Context): Int {
            return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
                    .getInt(NUMBER_OF_VISIT, 0)
        }

        /**
         * Stores the passed value plus one without rereading it, so callers must pass the count
         * they just read. apply writes in the background, while later reads in this process see
         * the new value.
         */
        private fun incrementNumberOfVisit(context: Context, numberOfVisit: Int) {
            context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(NUMBER_OF_VISIT, numberOfVisit + 1)
                    .apply()
        }

        /**
         * Gives true until setNumberOfAlarmQuiet has run once, then false for good, since nothing
         * here writes true back.
         */
        fun getNumberOfAlarmQuiet(context: Context): Boolean {
            return context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE)
                    .getBoolean(IS_FIRST_ALARM_QUIET, true)
        }

        fun setNumberOfAlarmQuiet(context: Context) {
            context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(IS_FIRST_ALARM_QUIET, false)
                    .apply()
        }

    }
}
