package valvorio;

public class ValvoRio {
    
}
