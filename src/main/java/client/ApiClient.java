package client;

/** A client of a remote service that remote calls run against. */
public interface ApiClient {
}
