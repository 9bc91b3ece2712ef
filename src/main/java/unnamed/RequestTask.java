/*
 * Runnable that builds a Job inner to its RequestSender and executes it, calling
 * params.provider.provide() separately for the constructor and for execute.
 */
package unnamed;

public class RequestTask implements Runnable {

    public final RequestSender sender;

    public RequestTask(RequestSender requestSender) {
        this.sender = requestSender;
    }

    @Override
    public void run() {
        RequestSender requestSender = this.sender;
        requestSender.new Job(0, requestSender.params.provider.provide(), this.sender.params.extras).execute(this.sender.params.provider.provide(), this.sender.params.extras);
    }

}
