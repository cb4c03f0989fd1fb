/*
 * Provides a notify method whose empty body makes every call do nothing.
 */
package es.lorlavan.movilidad.hcems.ssm;

public class SSMNotification{
    private static final String TAG = SSMNotification.class.getName();

    public void notify(String notification){
    }

}
