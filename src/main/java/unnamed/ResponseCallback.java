package unnamed;

/**
 * Receives the result of a call, either a response or a failure throwable.
 */
public interface ResponseCallback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
