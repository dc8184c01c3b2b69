/*
 * Tells ServiceBridge to use CoreService as its service class.
 */
package tv.reader.pi;

public class ServiceDefinition extends ServiceBridge {
    @Override
	protected Class getServiceClass() {
		return CoreService.class;
	}
}
