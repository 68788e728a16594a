/*
 * TaskRunner that discards the executor and running flag it is given and reports itself running at
 * all times.
 */
package app.host.impl;

import androidx.annotation.NonNull;

import app.host.api.TaskRunner;

import java.util.concurrent.Executor;

public class ExecutorConfig implements TaskRunner {

     @Override
     public void setExecutor(@NonNull Executor executor) {
         // do nothing
     }

     @Override
     public void setRunning(boolean running) {
         // do nothing
     }

     @Override
     public boolean isRunning() {
         // Fixed true, regardless of any earlier setRunning(false).
         return true;
     }

}
