/*
 * Declares four callbacks that each receive a Message: one each for the resume, pause, stop and
 * launch stages.
 */
package com.ralnonia.invoice.app.crash.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);

    void finishLaunchActivity(Message msg);


}
