/*
 * Keeps a stack of live activities by registering itself for the application's activity lifecycle
 * callbacks. Each created activity is pushed and each destroyed one is removed, so the top is the
 * most recently created activity still alive. The lookup and pop methods walk this stack from the
 * top down, finishing activities and removing them so that their loops move on. register must be
 * called with the application before the stack fills, and the finish methods rely on
 * onActivityDestroyed to drop any entry they do not remove themselves.
 */
package com.dh.assistantdaoner.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

object ActivityManager : Application.ActivityLifecycleCallbacks {
    /**
     * The bottom is the oldest created activity and the top the newest; it changes only through
     * the lifecycle callbacks and the public methods.
     */
    private val activityStack = Stack<Activity>()
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun unRegister(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * 把一个activity压入栈中
     *
     * @param activity
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 把一个activity移出栈中
     *
     * @param activity
     */
    fun removeActivity(activity: Activity): Boolean {
        return activityStack.remove(activity)
    }

    /**
     * 从栈中查询activity，并返回该activity的位置
     *
     * @param activity
     */
    fun searchActivity(activity: Activity): Int {
        // Stack.search gives a 1-based distance from the top, so the newest activity yields 1, and
        // it gives -1 when the activity is absent.
        return activityStack.search(activity)
    }

    /**
     * 查询activity是否存在于栈中
     *
     * @param cls
     * @return
     */
    fun <T> searchActivity(cls: Class<T>): Boolean {
        var i = activityStack.size - 1
        while (i >= 0) {
            // Matches by simple class name only, so two classes with the same name in different
            // packages count as equal.
            if (activityStack[i].javaClass.simpleName == cls.simpleName) {
                return true
            }
            i--
        }
        return false
    }

    /**
     * 获取栈顶的activity，先进后出原则
     *
     * @return
     */
    fun getCurrentActivity(): Activity? {
        return if (activityStack.size == 0) {
            null
        } else {
            activityStack.lastElement()
        }
    }

    /**
     * 结束当前activity
     */
    fun finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish()
        }
    }

    /**
     * 结束指定的activity以上的所有activity
     *
     * @param cls
     */
    fun <T> popToAssignActivity(cls: Class<T>) {
        var i = activityStack.size - 1
        while (i >= 0) {
            if (activityStack[i].javaClass.simpleName == cls.simpleName) {
                break
            }
            // finishActivity also removes index i, which is the current top, so decrementing i
            // points at the next one down; for example, with stack [A, B, C] and cls B, it
            // finishes C and stops at B.
            finishActivity(activityStack[i])
            i--
        }
    }

    fun <T> popAssignActivity(cls: Class<T>) {
        var i = activityStack.size - 1
        while (i >= 0) {
            if (activityStack[i].javaClass.simpleName == cls.simpleName) {
                finishActivity(activityStack[i])
                break
            }
            i--
        }
    }

    /**
     * 结束除指定activity以外的所有activity
     *
     * @param cls
     */
    fun <T> popAllActivityExceptOne(cls: Class<T>) {
        var activity: Activity?
        while (true) {
            activity = getCurrentActivity()
            if (activity == null) {
                break
            }
            // Unlike the other class lookups, this compares the Class itself. It stops at the
            // first match from the top, leaves every activity below it, and advances only because
            // finishActivity removes each finished one.
            if (activity.javaClass == cls) {
                break
            }
            finishActivity(activity)
        }
    }

    /**
     * 移除并结束activity
     *
     * @param activity
     */
    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    /**
     * 移除当前容器中所有的activity
     */
    fun finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // pop removes the activity before finish, so the later removal in onActivityDestroyed
            // finds nothing and returns false.
            activityStack.pop().finish()
        }
    }

    /**
     * 退出app
     */
    fun appExit() {
        finishAllActivity()
        System.exit(0)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * 结束当前Activity（栈顶Activity）
     */
    fun popTopActivity() {
        val activity: Activity? = getCurrentActivity()
        if (activity != null) {
            // The activity stays on the stack until onActivityDestroyed removes it.
            activity.finish()
        }
    }

    /**
     * 移除并结束指定的activity
     *
     * @param activity
     */
    fun popActiivty(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Pushing on create rather than on resume means the top is the newest created activity,
        // not necessarily the one in front.
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }
}
