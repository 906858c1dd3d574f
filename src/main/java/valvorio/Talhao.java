/*
 * Holds one talhao row as read by DAOTalhao: its IdTalhao and Tamanho.
 */
package valvorio;

public class Talhao {
    int IdTalhao = 0;
    double Tamanho = 0;

    public int getIdTalhao() {
        return IdTalhao;
    }

    public void setIdTalhao(int IdTalhao) {
        this.IdTalhao = IdTalhao;
    }

    public double getTamanho() {
        return Tamanho;
    }

    public void setTamanho(double Tamanho) {
        this.Tamanho = Tamanho;
    }

}
