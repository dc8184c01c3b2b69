package tv.reader.pi;

public class ServiceDefinition extends ServiceBridge {
    @Override
	protected Class getService0Class() {
		return CoreService.class;
	}
}
