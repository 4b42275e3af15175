/*
 * Pulls data from a source into a buffer and reports a state code after each step. g() reads until
 * the buffer reports done and adds each read's amount to a running total that a() returns; a read
 * of zero or less yields 10000, otherwise the stored next code, 40001 or 10006. b() dispatches
 * that code, and a(boolean) switches the next code and resumes through c() when the current state
 * is 10006.
 */
package prirono;

public final class vl extends tl {
    private final qi m;
    private final prirono.util.w k;
    private boolean o;
    private long n;
    private int l = 40001;

    private final ri q = new pj(this);

    @Override
	protected final void b() 
    {   
    	int s = this.g();

    	if(dn.b(s))
    	{
    		f(s);
    	}
    	else
    	{
    		d(s);
    		
    		if(c == 10000)
    		{
    			a(this.m, this.q);
    		}
    		else if(c == 10006)
    		{
    			if(this.p != null) this.p.run();
    		}
    	}
    }
    
    private void f(int s)
    {
    	if(s == 40001)
    	{
	    	// Only sources built with autoStart run these extra steps on code 40001.
	    	if(o) 
	    	{
	    		m.i();
	    		
		    	b((ek)m);
		        e(m);
		        
		        ui.a(m);
	    	}
    	}
    	
    	b(s);	
    }

    protected final boolean d()
    {
    	return this.k.b();
    }

    // Reads from the source until done; 10000 when nothing more could be read.
    public int g()
    {
    	int s;
    	
    	while(!d())
    	{
    		int read = this.m.a(this.k);
    		
    		if(read <= 0)
    		{
    			s = 10000;
    			return s;
    		}

    		this.n += read;
    	}
    	
    	s = this.l;
    	
    	return s;
    }

    public Runnable p;

    public final void c()
    {
    	if(this.c == 10006) 
    	{
    		b();
    	}
    }

    public final void a(boolean on) 
    {
    	// Turning this off makes the next completed fill report 10006 instead of 40001.
    	this.l = on ? 40001 : 10006;
    	c();
    }

    public final long a() 
    { 
    	return this.n; 
    }

    public vl(qi source, prirono.util.w buffer) 
    { 
    	this(source, buffer, false); 
    }

    public vl(qi source, prirono.util.w buffer, boolean autoStart)
    {
        super(source.e());
        this.m = source;
        this.k = buffer;

        d(source);
        this.o = autoStart;

        if(autoStart) a(source);
    }

    // Accessors used by pj.
    static qi b(vl target)
    {
    	return target.m;
    }

    static int b(vl target, int s)
    {
    	return target.d(s);
    }

    static void a(vl target, int s)
    {
    	target.f(s);
    }

    static int a(vl target)
    {
    	return target.c;
    }
}
