/*
 * Runs on the thread that ThreadStarter creates and passes every value ThreadStarter captured, in
 * order, to CardSyncManager.continueActivation.
 */
package es.lorlavan.movilidad.hcems.wcm;

final class ConnectTask implements Runnable {
    private ThreadStarter task;

    ConnectTask(ThreadStarter task1) {
        this.task = task1;
    }

    @Override
    public final void run(){
        CardSyncManager.continueActivation(this.task.owner, this.task.userId, this.task.appId,
                this.task.token,this.task. context, this.task.dbEntity,
                this.task.request,this.task.session, this.task.listener);
    }
}
